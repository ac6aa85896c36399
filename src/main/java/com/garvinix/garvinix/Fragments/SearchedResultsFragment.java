/*
 * Shows the fragment_searched_results layout and nothing else; no data is loaded or bound here.
 */
package com.garvinix.garvinix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvinix.R;

public class SearchedResultsFragment extends Fragment {

    public SearchedResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_searched_results, container, false);
    }

}
