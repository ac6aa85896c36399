/*
 * RecyclerView adapter with one row per File in fileList, inflating a layout that holds title,
 * icon and size views. getSize turns a file's byte length into megabytes with one decimal place,
 * ready for display.
 */
package com.garvinix.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;

import java.io.File;
import java.util.ArrayList;

public class XAPKsRecyclerViewAdapter extends RecyclerView.Adapter<XAPKsRecyclerViewAdapter.ViewHolder> {

    Context context;
    ArrayList<File> fileList;


    public XAPKsRecyclerViewAdapter(Context context, ArrayList<File> fileList) {
        this.context = context;
        // Keeps the caller's list reference, so changes to that list change the row count once the
        // view is notified.
        this.fileList = fileList;
    }


    @Override
    public XAPKsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xapk_list_single_item_layout, viewGroup, false);
        return new XAPKsRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XAPKsRecyclerViewAdapter.ViewHolder viewHolder, final int i) {

    }

    public String getSize(File file) {
        // Divides by 1,048,576 bytes per megabyte, e.g. 1,572,864 bytes gives "1.5". The separator
        // follows the default locale, and a file that does not exist has length 0 and gives "0.0".
        float fileSize = (float) file.length() / (1024 * 1024);
        String size = String.format("%.1f", fileSize);
        Log.d("FileSize", size);
        return size;
    }

    @Override
    public int getItemCount() {
        // One row per file in fileList.
        return fileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView, sizeTextView;
        ImageView iconImageView;

        /**
         * Looks up the title, icon and size views once per inflated row.
         */
        public ViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.tvTitle);
            iconImageView = (ImageView) view.findViewById(R.id.ivIcon);
            sizeTextView = (TextView) view.findViewById(R.id.tvSize);

        }
    }
}
