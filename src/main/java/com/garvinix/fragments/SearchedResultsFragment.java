/*
 * Shows the fragment_searched_results layout and nothing more. No data is loaded or bound here.
 */
package com.garvinix.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvinix.R;

public class SearchedResultsFragment extends Fragment {


    /**
     * Android recreates fragments by reflection after configuration changes, which needs a public
     * no-argument constructor.
     */
    public SearchedResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_searched_results, container, false);
        return view;
    }

}
