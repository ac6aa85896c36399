/*
 * Shows a three-column grid of sub-category titles for one type. The type comes from the fragment
 * arguments and is the key of a string list saved in TinyDB, which SubCategoriesTitlesAdapter then
 * renders.
 */
package com.garvinix.garvinix.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.garvinix.Adapter.SubCategoriesTitlesAdapter;
import com.garvinix.garvinix.Utils.TinyDB;

import java.util.ArrayList;

public class SubCategoresListFragment extends Fragment {


    String type;
    ArrayList<String> subCategoriesListStrings = new ArrayList<>();

    public SubCategoresListFragment() {
        // Required empty public constructor
    }

    RecyclerView subcategoriesRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sub_categores_list, container, false);

        // Arguments holding a "type" string must be set before the fragment is shown; with no
        // arguments getArguments() returns null and the next line throws.
        Bundle bundle = getArguments();

        type = bundle.getString("type");

        init(view);

        clickListeners();

        return view;
    }

    private void clickListeners() {


    }

    private void init(View view) {
        TinyDB dbHelper = new TinyDB(getContext());

        // type must be read before this call because it is the storage key; the adapter also
        // receives it.
        subCategoriesListStrings = dbHelper.getListString(type);
        subcategoriesRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_subcategories_subcategories_recyclerview);

        subcategoriesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        SubCategoriesTitlesAdapter titlesAdapter = new SubCategoriesTitlesAdapter(
                getContext(), subCategoriesListStrings, type);

        subcategoriesRecyclerView.setAdapter(titlesAdapter);

    }
}
