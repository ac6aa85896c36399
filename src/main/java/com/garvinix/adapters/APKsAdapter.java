/*
 * Turns a list of APKData into cards, loading each icon through Picasso with a placeholder and
 * showing a formatted size taken from the appdetails JSON. Both the card and its button send the
 * same APKData as the "apk" extra to the details screen, which builds its whole page from it.
 */
package com.garvinix.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.databinding.ApkSingleItemLayoutBinding;
import com.garvinix.models.APKData;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.List;

/**
 * One card per app: icon, name, developer and size. A tap on the card or its button opens the
 * app's details.
 */
public class APKsAdapter extends RecyclerView.Adapter<APKsAdapter.APKViewHolder> {

    private final Context context;
    private final List<APKData> apksList;

    public APKsAdapter(Context context, List<APKData> apksList) {
        this.context = context;
        this.apksList = apksList;
    }

    @Override
    public APKViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new APKViewHolder(ApkSingleItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(APKViewHolder holder, int position) {
        APKData apkData = apksList.get(position);
        holder.binding.title.setText(apkData.getAppname());
        holder.binding.developer.setText(apkData.getDeveloper());
        Picasso.with(context).load(apkData.getImg())
                .placeholder(R.drawable.ic_photo_black_24dp)
                .into(holder.binding.image);
        // appdetails is a JSON string whose file_size is a byte count in text form.
        try {
            // The text is parsed as a byte count; for example, "15728640" becomes a readable size
            // through Formatter.
            String size = new JSONObject(apkData.getAppdetails()).getString("file_size");
            holder.binding.filesize.setText(Formatter.formatFileSize(context, Long.parseLong(size)));
        } catch (Exception e) {
            holder.binding.filesize.setText("");
        }
        // One listener shared by both views; it captures this row's data.
        View.OnClickListener openDetails = view -> {
            Intent intent = new Intent(context, APKDetailsActivity.class);
            intent.putExtra("apk", apkData);
            context.startActivity(intent);
        };
        holder.binding.click.setOnClickListener(openDetails);
        holder.binding.directDown.setOnClickListener(openDetails);
    }

    @Override
    public int getItemCount() {
        return apksList.size();
    }

    static class APKViewHolder extends RecyclerView.ViewHolder {
        final ApkSingleItemLayoutBinding binding;

        APKViewHolder(ApkSingleItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
