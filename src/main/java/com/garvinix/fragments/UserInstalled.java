/*
 * Lists user-installed apps in a ListFragment. onCreateView starts a LoadApplications task. Its
 * onPreExecute shows a progress dialog on the UI thread. doInBackground scans installed packages
 * into four index-aligned lists and builds a CustomListAdapter from them. onPostExecute then
 * attaches that adapter and dismisses the dialog. The task and the fragment share the list fields
 * and listadaptor through the inner class's access to the enclosing instance.
 */
package com.garvinix.fragments;

import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garvinix.adapters.CustomListAdapter;
import com.garvinix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInstalled extends ListFragment {


    Button Unistall;
    ApplicationInfo app;
    /**
     * The four lists stay parallel: index n in each describes the same app, in the order the
     * package scan yields them.
     */
    ArrayList<Integer> App_Size = new ArrayList<>();
    ArrayList<String> App_Name = new ArrayList<>();
    ArrayList<String> App_Pack = new ArrayList<>();
    ArrayList<Drawable> App_Icons = new ArrayList<>();
    private PackageManager packageManager = null;
    private List<ApplicationInfo> applist = null;
    private CustomListAdapter listadaptor = null;
    private LoadApplications loader = null;


    public UserInstalled() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_userinstalled, container, false);

        packageManager = getActivity().getPackageManager();
        loader = new LoadApplications();
        loader.execute();

        return view;
    }

    @Override
    public void onDestroyView() {
        // A load still running when the view goes is cancelled and its dialog closed; the next
        // view starts its own load.
        loader.cancel(true);
        loader.progress.dismiss();
        super.onDestroyView();
    }


    /**
     * Called from doInBackground. Each call starts new lists, so a view created again lists every
     * app once.
     */
    public void InstalledApps() {
        App_Size = new ArrayList<>();
        App_Name = new ArrayList<>();
        App_Pack = new ArrayList<>();
        App_Icons = new ArrayList<>();
        List<PackageInfo> packages = getActivity().getPackageManager().getInstalledPackages(0);
        for(int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            // Keeps only packages without FLAG_SYSTEM, so preinstalled system apps are left out of
            // every list.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String appName = p.applicationInfo.loadLabel(getActivity().getPackageManager()).toString();
                String sourcedir = p.applicationInfo.sourceDir;
                String sourcepackage = p.packageName;
                Drawable appIcon = p.applicationInfo.loadIcon(getActivity().getPackageManager());
                File f = new File(sourcedir);
                // Size in whole KiB via integer division. For example, a 2,500,000-byte APK gives
                // 2,500,000 / 1024 = 2441.
                int apksize = (int) (f.length() / 1024);
                App_Size.add(apksize);
                App_Name.add(appName);
                App_Icons.add(appIcon);
                App_Pack.add(sourcepackage);
                // The index i counts all scanned packages, including skipped system ones. It can
                // run ahead of the list position.
                Log.e("App path " + Integer.toString(i), String.valueOf(sourcepackage));
            }
        }
    }

    /**
     * A non-static inner class, so it reads and writes the fragment's fields and calls
     * getActivity() on the enclosing instance.
     */
    private class LoadApplications extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progress = null;
        @Override
        protected Void doInBackground(Void... params) {
            InstalledApps();
            // The adapter is built on the worker thread but attached only in onPostExecute on the
            // UI thread. Calling setListAdapter here would touch views off the main thread.
            listadaptor = new CustomListAdapter(getActivity(), App_Icons,
                    App_Name,
                    App_Size,
                    App_Pack
            );
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs after doInBackground returns, so the lists and listadaptor are fully filled by
            // this point.
            setListAdapter(listadaptor);
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // This shows before doInBackground starts. The dialog is also the one onDestroyView
            // dismisses.
            progress = ProgressDialog.show(getActivity(), null, "Loading application info...");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }
    }
}
