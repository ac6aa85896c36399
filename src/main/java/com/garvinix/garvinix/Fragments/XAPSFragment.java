/*
 * Inflates the fragment_xapk layout for display; onCreate adds nothing beyond the superclass.
 */
package com.garvinix.garvinix.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvinix.R;
import com.garvinix.garvinix.XAPKInstallerJava.XAPKAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class XAPSFragment extends Fragment {

    /**
     * The system needs a public no-argument constructor so it can recreate the fragment after a
     * process or configuration restart.
     */
    public XAPSFragment() {
        // Required empty public constructor
    }
    TextView messageEmptyList;
    ListView listView;

    ArrayList<String> arrayList = new ArrayList<String>();


    private ArrayList<File> fileList = new ArrayList<File>();
    private File root;
    ArrayList<String> fileSize = new ArrayList<>();
    XAPKAdapter adapter;
    String apk;
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(
                R.layout.fragment_xapk, container, false);
    }
}
