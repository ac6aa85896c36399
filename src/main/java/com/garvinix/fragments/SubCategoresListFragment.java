/*
 * Shows a three-column grid of sub-category titles. The list is read from TinyDB under the key
 * given by the "type" fragment argument. That same type string is passed to
 * SubCategoriesTitlesAdapter.
 */
package com.garvinix.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvinix.Adapter.SubCategoriesTitlesAdapter;
import com.garvinix.R;
import com.garvinix.Utils.TinyDB;

import java.util.ArrayList;

public class SubCategoresListFragment extends Fragment {

    RecyclerView subcategoriesRecyclerView;
    ArrayList<String> subCategoriesListStrings = new ArrayList<>();
    String type;

    public SubCategoresListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_sub_categores_list, container, false);

        // Precondition: the fragment must be created with an arguments Bundle. Without one,
        // getArguments() returns null and this line throws.
        type = getArguments().getString("type");

        init(view);
        clickListeners();

        return view;
    }

    private void init(View view)
    {
        TinyDB tinyDB = new TinyDB(getContext());
        // The type argument doubles as the storage key. A key never written yields whatever TinyDB
        // returns for it, which replaces the initial empty list.
        subCategoriesListStrings = tinyDB.getListString(type);

        subcategoriesRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_subcategories_subcategories_recyclerview);
        // The span count of 3 fixes the number of columns regardless of screen width.
        subcategoriesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        subcategoriesRecyclerView.setAdapter(new SubCategoriesTitlesAdapter(getContext(), subCategoriesListStrings, type));


    }

    private void clickListeners()
    {

    }

}
