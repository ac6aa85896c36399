/*
 * Lists the apps the user installed, as opposed to system apps, with icon, label, package name and
 * size. onCreateView takes the PackageManager and starts LoadApplications. That task shows a
 * progress dialog and scans packages on a background thread through InstalledApps() into four
 * parallel lists. It then builds a CustomListAdapter over those lists and sets it on the list once
 * back on the main thread. The four lists share indexes, so entry i of each describes the same
 * app.
 */
package com.garvinix.garvinix.Fragments;

import android.app.Activity;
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
import com.garvinix.garvinix.Activity.CustomListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInstalled extends ListFragment {



    ArrayList<Integer> App_Size= new ArrayList<Integer>();
    ArrayList<String> App_Name= new ArrayList<String>();
    ArrayList<String> App_Pack= new ArrayList<String>();
    ArrayList<Drawable> App_Icons= new ArrayList<Drawable>();

    Button Unistall;
    ApplicationInfo app;

    private PackageManager packageManager = null;
    private List<ApplicationInfo> applist = null;
    private CustomListAdapter listadaptor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_userinstalled, container, false);

        packageManager = getActivity().getPackageManager();
        new UserInstalled.LoadApplications().execute();




        return view;
    }

    /**
     * Runs on the background thread. Each call fills new lists, so a reload lists each app once.
     * It uses the package manager taken in onCreateView, as getActivity() may be null by then.
     */
    public void InstalledApps()

    {
        App_Size= new ArrayList<Integer>();
        App_Name= new ArrayList<String>();
        App_Pack= new ArrayList<String>();
        App_Icons= new ArrayList<Drawable>();

        int i;
        final PackageManager pm = packageManager;
        // Flags 0 asks for no extra data; each PackageInfo still carries the applicationInfo that
        // the filter below needs.
        List<PackageInfo> installedapp = pm.getInstalledPackages(0);


        for (i = 0; i < installedapp.size(); i++) {


            PackageInfo InstalledAppinfo = installedapp.get(i);


            ApplicationInfo applicationInfo =   InstalledAppinfo.applicationInfo;
            // Only apps installed by the user, not system apps
            if(((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)){
                String Name = InstalledAppinfo.applicationInfo.loadLabel(pm).toString();

                String AppPath = InstalledAppinfo.applicationInfo.sourceDir;

                String PackageName = InstalledAppinfo.packageName;

                Drawable Icon = InstalledAppinfo.applicationInfo.loadIcon(pm);

                // The size is the length of the single file at sourceDir; no other file belonging
                // to the app is counted.
                File file = new File(AppPath);
                long app_size = file.length();
                // Integer division truncates to whole kilobytes, e.g. 2,500,000 bytes gives 2441;
                // a missing or unreadable file has length 0 and yields 0.
                int Size = (int)(app_size/1024);

                // All four lists are appended together so their indexes stay aligned.
                App_Size.add(Size);
                App_Name.add(Name);
                App_Icons.add(Icon);
                App_Pack.add(PackageName);

                Log.e("App path " + Integer.toString(i),String.valueOf(PackageName));
            }
        }



    }

    private class LoadApplications extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progress = null;
        // Taken when the task is made, on the main thread, as getActivity() may be null later.
        private final Activity activity = getActivity();

        @Override
        protected Void doInBackground(Void... params) {
            // Both the scan and the adapter construction run off the main thread; only
            // setListAdapter waits for onPostExecute.
            InstalledApps();
            listadaptor = new CustomListAdapter(activity,App_Icons,App_Name,App_Size,App_Pack);



            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground, so the list view is touched only here.
            setListAdapter(listadaptor);
            // Once the fragment is detached, its activity and the dialog's window are gone.
            if (isAdded()) {
                progress.dismiss();
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown before the scan starts and kept in progress so onPostExecute can
            // close it.
            progress = ProgressDialog.show(getActivity(), null, "Loading application info...");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }


    }






    }
