/*
 * Binds a list of older APKData entries to rows of the older-versions layout, reading each row's
 * version name and update date from the JSON string in its app details. The list and context are
 * kept as passed, so row count and content follow whatever the list holds at bind time. Both
 * clickable views of a row share one listener that starts APKDetailsActivity with that row's
 * APKData.
 */
package com.garvinix.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.databinding.ApkOlderVersionsSingleItemLayoutBinding;
import com.garvinix.models.APKData;
import com.garvinix.utils.Utility;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row per older version: name, version and update date. A tap opens that version's details
 * marked "old".
 */
public class OlderVersionsAdapter extends RecyclerView.Adapter<OlderVersionsAdapter.Holder> {
    private final Context context;
    private final List<APKData> list;

    public OlderVersionsAdapter(Context context, List<APKData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ApkOlderVersionsSingleItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        APKData apk = list.get(position);
        holder.binding.oldtitle.setText(apk.getAppname());
        // Details are a JSON string. A missing version_name or date_updated key throws
        // JSONException, which is only logged, so the row keeps its name. If version_name reads
        // but date_updated is missing, the version shows without a date.
        try {
            if (apk.getAppdetails() != null) {
                JSONObject info = new JSONObject(apk.getAppdetails());
                holder.binding.oldVersion.setText(info.getString("version_name"));
                holder.binding.olderDate.setText(Utility.Companion.updatedDate(info.getString("date_updated")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener captures this position's apk. Each bind replaces the listener, so a reused
        // holder opens the entry it was last bound with.
        View.OnClickListener open = v -> {
            Intent intent = new Intent(context, APKDetailsActivity.class);
            intent.putExtra("apk", apk);
            intent.putExtra("version", "old");
            context.startActivity(intent);
        };
        holder.binding.clickOpen.setOnClickListener(open);
        holder.binding.olderdown.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ApkOlderVersionsSingleItemLayoutBinding binding;

        Holder(ApkOlderVersionsSingleItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
