/*
 * Lists installed system apps with their icon, label, package name and size. onCreateView starts
 * an AsyncTask that shows a progress dialog and scans all packages on a background thread through
 * InstalledApps. The task builds a CustomListAdapter from four parallel lists, then sets the
 * adapter and closes the dialog on the main thread. onDestroyView cancels that task and closes its
 * dialog.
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

import com.garvinix.R;
import com.garvinix.adapters.CustomListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SystemApps  extends ListFragment {

    private PackageManager packageManager = null;
    private List<ApplicationInfo> applist = null;
    private  CustomListAdapter listadaptor = null;
    private LoadApplications loader = null;
    ApplicationInfo app;
    /**
     * These four lists run in parallel: index i in each describes the same app, because
     * InstalledApps adds to all four together.
     */
    ArrayList<Integer> App_Size = new ArrayList<>();
    ArrayList<String> App_Name = new ArrayList<>();
    ArrayList<String> App_Pack = new ArrayList<>();
    ArrayList<Drawable> App_Icons = new ArrayList<>();

    Button Unistall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_sys, container, false);
        packageManager =getActivity().getPackageManager();
        // Loading runs asynchronously, so the view is returned before the list is filled. Each
        // load fills new lists.
        loader = new LoadApplications();
        loader.execute();


        return v;

    }

    @Override
    public void onDestroyView() {
        // A load still running when the view goes is cancelled and its dialog closed; the next
        // view starts its own load.
        loader.cancel(true);
        // progress is set in onPreExecute, which runs inside execute on the calling thread, so it
        // already exists by the time the view can be destroyed.
        loader.progress.dismiss();
        super.onDestroyView();
    }

    public void InstalledApps(){
        App_Size = new ArrayList<>();
        App_Name = new ArrayList<>();
        App_Pack = new ArrayList<>();
        App_Icons = new ArrayList<>();
        List<PackageInfo> packList = getActivity().getPackageManager().getInstalledPackages(0);
        for (int i=0; i < packList.size(); i++)
        {
            PackageInfo packInfo = packList.get(i);
            // FLAG_SYSTEM is bit 0, so masking gives 1 for system apps and 0 for all others.
            if (  (packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1 )
            {
                String appName = packInfo.applicationInfo.loadLabel(getActivity().getPackageManager()).toString();
                String path = packInfo.applicationInfo.sourceDir;
                String packagename = packInfo.packageName;
                Drawable icon = packInfo.applicationInfo.loadIcon(getActivity().getPackageManager());
                File file = new File(path);
                long size = file.length();
                // sourceDir is the APK path. Its byte length divided by 1024 truncates to whole
                // kilobytes, so 2,500,000 bytes gives 2441. Only that one file counts, not the
                // app's data or caches.
                size = size / 1024;
                int file_size = (int) size;
                App_Size.add(file_size);
                App_Name.add(appName);
                App_Icons.add(icon);
                App_Pack.add(packagename);
                Log.e("App path " + Integer.toString(i), String.valueOf(packagename));
            }

        }

    }


    private class LoadApplications extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progress = null;

        @Override
        protected Void doInBackground(Void... params) {
            InstalledApps();
            // The adapter is built on the background thread, but setListAdapter waits for
            // onPostExecute, which runs on the main thread.
            listadaptor = new CustomListAdapter(getActivity(),App_Icons, App_Name, App_Size, App_Pack);
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            // If the task was cancelled, onCancelled runs instead of this method, so the adapter
            // is never set.
            setListAdapter(listadaptor);
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(getActivity(), null,
                    "Loading application info...");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

    }
}
