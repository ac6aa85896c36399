/*
 * Feeds a two-line list: the names go to the base ArrayAdapter, which supplies the row count and
 * getItem, while sizes are read from a second list by the same position. Both lists must therefore
 * be appended in step before notifyDataSetChanged is called.
 */
package com.garvinix.XAPKInstallerJava;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per file: its name above its size. The two lists are parallel.
 */
public class XAPKAdapter extends ArrayAdapter<String> {
    ArrayList<String> fileSize;

    public XAPKAdapter(Context context, ArrayList<String> fileNames, ArrayList<String> fileSize) {
        super(context, android.R.layout.simple_list_item_2, fileNames);
        this.fileSize = fileSize;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; only when none is passed in is a new one inflated.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));
        ((TextView) view.findViewById(android.R.id.text2)).setText(fileSize.get(position));
        return view;
    }
}
