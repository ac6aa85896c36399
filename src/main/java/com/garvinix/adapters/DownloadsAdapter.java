/*
 * Binds the shared download rows to cards and turns each status string into a set of buttons. Each
 * button calls back into the activity, which owns the tasks, the database and the list. The list
 * is the activity's own object, so the activity's notify calls after its edits are what redraw
 * these rows.
 */
package com.garvinix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.activities.DownloadActivityJava;
import com.garvinix.databinding.DownloadAppSingleItemLayoutBinding;
import com.garvinix.models.DownloadFile;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per download. A queued or running row offers cancel, a completed one install, any other
 * retry; every row offers delete.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {
    private final DownloadActivityJava activity;
    private final List<DownloadFile> list;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final DownloadAppSingleItemLayoutBinding binding;

        ViewHolder(DownloadAppSingleItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public DownloadsAdapter(DownloadActivityJava activity, List<DownloadFile> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DownloadAppSingleItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadAppSingleItemLayoutBinding row = holder.binding;
        DownloadFile file = list.get(position);
        String status = file.getStatus();
        // Any status other than these and "Completed" counts as stopped; for example, a "Failed"
        // or "Cancelled" row shows retry and hides both cancel and install.
        boolean running = status.equals("Queued") || status.equals("Downloading");
        boolean completed = status.equals("Completed");
        row.activityDownloadRecyclerviewTitleTextview.setText(file.getName());
        row.activityDownloadRecyclerviewVersionTextview.setText(file.getVersion_name());
        // For example "Downloading 42%".
        row.activityDownloadRecyclerviewProgressTextview.setText(status + " " + file.getProgress() + "%");
        row.activityDownloadRecyclerviewProgressbar.setProgress(file.getProgress());
        Picasso.with(activity).load(file.getImageurl()).placeholder(R.drawable.ic_photo_black_24dp).into(row.activityDownloadRecyclerviewAppiconImageview);
        row.activityDownloadRecyclerviewCancelButton.setVisibility(running ? View.VISIBLE : View.GONE);
        row.activityDownloadRecyclerviewRetryButton.setVisibility(running || completed ? View.GONE : View.VISIBLE);
        row.activityDownloadRecyclerviewInstallButton.setVisibility(completed ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind because holders are recycled, so each button acts
        // on the file the row shows now.
        row.activityDownloadRecyclerviewCancelButton.setOnClickListener(v -> activity.cancel(file));
        // Retry starts the row again from zero under a new task.
        row.activityDownloadRecyclerviewRetryButton.setOnClickListener(v -> activity.start(file));
        row.activityDownloadRecyclerviewInstallButton.setOnClickListener(v -> activity.install(file));
        row.activityDownloadRecyclerviewDeleteButton.setOnClickListener(v -> activity.delete(file));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
