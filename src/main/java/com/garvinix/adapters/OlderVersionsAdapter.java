package com.garvinix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.databinding.ApkOlderVersionsSingleItemLayoutBinding;
import com.garvinix.models.APKData;

import java.util.List;

// SKELETON: written in full by the details issue.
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
