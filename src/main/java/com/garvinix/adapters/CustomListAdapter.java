/*
 * An ArrayAdapter that lists apps by name, size and icon from four parallel lists passed to the
 * constructor. The lists must be index-aligned, so entry i in each describes the same app. Each
 * getView copies the lists into arrays, sorts them by size with the largest first while keeping
 * the four arrays aligned, and fills the row at the requested position. The source lists keep
 * their order; only the rows show the sorted order. Each row's button opens the system details
 * screen for that app's package.
 */
package com.garvinix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomListAdapter extends ArrayAdapter {
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
    /**
     * The extra key that names the package for the legacy details screen on API level 8;
     * APP_PKG_NAME_21 is used below that level.
     */
    private static final String APP_PKG_NAME_22 = "pkg";
    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    private static final String SCHEME = "package";
    public String Package_Name;
    Context context;
    String[] appNames;
    String[] appPackages;
    Drawable[] appIcons;
    int[] appSizes;
    ArrayList<String> App_Name = new ArrayList<String>();
    ArrayList<String> App_Pack = new ArrayList<String>();
    ArrayList<Integer> App_Size = new ArrayList<Integer>();
    ArrayList<Drawable> App_Icons = new ArrayList<Drawable>();
    int[] index = {0};


    public CustomListAdapter(Activity context, ArrayList<Drawable> App_Icons, ArrayList<String> App_Name, ArrayList<Integer> App_Size, ArrayList<String> App_Pack) {
        // The row count comes from App_Name, so the other three lists need at least as many
        // entries.
        super(context, R.layout.rowlayout, App_Name);
        this.App_Name = App_Name;
        this.App_Icons = App_Icons;
        this.App_Pack = App_Pack;
        this.App_Size = App_Size;
        this.context = context;
    }

    /**
     * From API 9 this opens the standard app details screen with a "package:" + packageName URI.
     * Older levels target the settings class directly, using the extra key for their level. Any
     * exception, such as no matching activity, ends in a toast.
     */
    public static void showInstalledAppDetails(Context context, String packageName) {

        try {
            Intent intent = new Intent();
            final int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= 9) {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts(SCHEME, packageName, null);
                intent.setData(uri);
            } else {
                final String appPkgName = (apiLevel == 8 ? APP_PKG_NAME_22
                        : APP_PKG_NAME_21);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName(APP_DETAILS_PACKAGE_NAME,
                        APP_DETAILS_CLASS_NAME);
                intent.putExtra(appPkgName, packageName);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Cannot perform this action.", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call; the recycled view argument is not reused.
        View rowView = inflater.inflate(R.layout.rowlayout, null, true);

        //copy the lists into arrays and sort them by size, largest first
        convertArrays(App_Name, App_Pack, App_Size, App_Icons);


        // The sorted arrays are fields, so the click listener below reads the same order the row
        // was filled from.
        sortData(appSizes, appNames, appPackages, appIcons);


        TextView nameTextField = rowView.findViewById(R.id.label);
        TextView sizeTextField = rowView.findViewById(R.id.label2);
        ImageView iconField = rowView.findViewById(R.id.icon);
        Button stop = rowView.findViewById(R.id.stop);
        //this code sets the values of the objects to values from the arrays
        nameTextField.setText(appNames[position]);
        // Sizes are treated as KB and shown in MB above 1024, using integer division. 2560 shows
        // "2MB", while 1024 itself shows "1024KB".
        if (appSizes[position] > 1024)
            sizeTextField.setText(appSizes[position] / 1024 + "MB");
        else
            sizeTextField.setText(appSizes[position] + "KB");
        iconField.setImageDrawable(appIcons[position]);

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // appPackages is read when the button is clicked, so this relies on the arrays
                // still holding the sorted order.
                Package_Name = appPackages[position];
                showInstalledAppDetails(context,  Package_Name);
            }
        });
        return rowView;

    }

    public void convertArrays(ArrayList<String> ApNamArray, ArrayList<String> ApPakArray, ArrayList<Integer> ApSizArray, ArrayList<Drawable> ApIconArray) {

        appNames = makeStringArray(ApNamArray);
        appPackages = makeStringArray(ApPakArray);
        appSizes = convertIntegers(ApSizArray);
        appIcons = makeDrawArray(ApIconArray);
    }


    public String[] makeStringArray(ArrayList<String> sArray) {
        return sArray.toArray(new String[sArray.size()]);
    }

    /**
     * Unboxes each Integer in list order; a null element would throw NullPointerException.
     */
    public int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = iterator.next().intValue();
        }
        return ret;
    }


    public Drawable[] makeDrawArray(ArrayList<Drawable> sArray) {
        return sArray.toArray(new Drawable[sArray.size()]);
    }

    /**
     * An exchange sort with the largest first. For each x, every later y is compared, and a larger
     * value is swapped into x at the same index in all four arrays, so the rows stay aligned. For
     * sizes [3,7,5], x=0 swaps in 7, giving [7,3,5]; x=1 swaps 3 and 5, giving [7,5,3]. Equal
     * sizes are never swapped.
     */
    public void sortData(int[] ApSiz, String[] ApNam, String[] ApPak, Drawable[] ApCon) {
        int temp1;
        String temp2;
        String temp3;
        Drawable temp4;

        for (int x = 0; x < ApSiz.length; x++) {

            for (int y = x; y < ApSiz.length; y++) {


                if (ApSiz[x] < ApSiz[y]) {

                    temp1 = ApSiz[x];
                    ApSiz[x] = ApSiz[y];
                    ApSiz[y] = temp1;

                    temp2 = ApNam[x];
                    ApNam[x] = ApNam[y];
                    ApNam[y] = temp2;

                    temp3 = ApPak[x];
                    ApPak[x] = ApPak[y];
                    ApPak[y] = temp3;

                    temp4 = ApCon[x];
                    ApCon[x] = ApCon[y];
                    ApCon[y] = temp4;
                }
            }
        }

    }


}
