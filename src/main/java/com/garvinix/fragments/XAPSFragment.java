/*
 * Inflates the fragment_xapk layout and returns it as the fragment's view. No list or adapter is
 * bound in onCreateView.
 */
package com.garvinix.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garvinix.R;
import com.garvinix.XAPKInstallerJava.XAPKAdapter;

import java.io.File;
import java.util.ArrayList;

public class XAPSFragment extends Fragment {

    ProgressDialog progressDialog;
    String apk;
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> fileSize = new ArrayList<>();
    XAPKAdapter adapter;
    ListView listView;
    TextView messageEmptyList;
    private File root;
    private ArrayList<File> fileList = new ArrayList<File>();


    /**
     * Android recreates fragments by reflection, which needs this public no-argument constructor.
     */
    public XAPSFragment() {
        // Required empty public constructor
    }

    /**
     * Only delegates to the superclass, so creation keeps the default Fragment behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_xapk, container, false);

        return view;
    }

}
