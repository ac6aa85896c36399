/*
 * Lists sub-category names as tappable titles and formats each raw string for display. A name
 * containing "-" is shown as two capitalised words joined by " & ". Tapping a row stores the raw
 * string in the static SingletonClass.appSubType and starts SelectedSubCategoryActivity with the
 * extra type "sub", so that activity must read the shared field.
 */
package com.garvinix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvinix.Activity.SelectedSubCategoryActivity;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;

import java.util.List;

public class SubCategoriesTitlesAdapter extends RecyclerView.Adapter<SubCategoriesTitlesAdapter.ViewHolder> {
    List<String> subCategoriesListStrings;
    Context context;
    String type;

    public SubCategoriesTitlesAdapter(Context context,List<String> strings,String subType){
        this.context=context;
        this.subCategoriesListStrings=strings;
        this.type=subType;


    }
    @Override
    public SubCategoriesTitlesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategories_single_item_layout, parent, false);
        return new SubCategoriesTitlesAdapter.ViewHolder(view);

    }



    /**
     * Each part is capitalised by replacing the first occurrence of its first character with the
     * upper-case form, which is always the character at index 0.
     */
    @Override
    public void onBindViewHolder(SubCategoriesTitlesAdapter.ViewHolder holder, final int position) {
        String name;
        if (subCategoriesListStrings.get(position).contains("-")){
            // Only the first two parts are used, e.g. "health-fitness" becomes "Health & Fitness"
            // and "a-b-c" becomes "A & B". An empty first part, as in "-x", makes charAt(0) throw.
            String names[] = subCategoriesListStrings.get(position).split("-");
            name=names[0].replaceFirst(String.valueOf(names[0].charAt(0)), String.valueOf(names[0].charAt(0)).toUpperCase())+" & "+names[1].replaceFirst(String.valueOf(names[1].charAt(0)), String.valueOf(names[1].charAt(0)).toUpperCase());
        }
        else {
            // A plain name only has its first letter raised, e.g. "games" becomes "Games". An
            // empty string would throw at charAt(0).
            name=subCategoriesListStrings.get(position).replaceFirst(String.valueOf(subCategoriesListStrings.get(position).charAt(0)), String.valueOf(subCategoriesListStrings.get(position).charAt(0)).toUpperCase());

        }
        holder.subCategoryTitleTextView.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unformatted string is stored, not the displayed name, so the next screen
                // sees the original key.
                SingletonClass.appSubType=subCategoriesListStrings.get(position);
                Intent intent=new Intent(context, SelectedSubCategoryActivity.class);
                intent.putExtra("type","sub");
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return subCategoriesListStrings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView subCategoryTitleTextView;
        ImageView iconImage;

        public ViewHolder(View itemView) {
            super(itemView);
            subCategoryTitleTextView = (TextView) itemView.findViewById(R.id.fragment_subcategories_subcategories_title_textview);
            iconImage = (ImageView) itemView.findViewById(R.id.subcategories_single_item_imageview);
        }
    }

}
