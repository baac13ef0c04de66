/*
 * Lists ToolInfo options with ShareItemAdapter's row views. The inherited list fields for standard
 * and folder rows stay null, so the inherited bindItem does nothing. This bindItem then sets the
 * title and check mark and adds a handler that keeps one option selected.
 */
package app.dialog2;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.share2.ToolInfo;

class ShareOptionAdapter extends ShareItemAdapter
{
    public ShareOptionAdapter(ArrayList items)
    {
        // The cast makes Java choose the List constructor; the ArrayList one would treat the
        // options as folders.
        super((List) items);
    }

    /**
     * Only one option stays selected: this one is set, the rest are cleared, and every row is
     * redrawn.
     */
    private void selectOption(ToolInfo selectedOption, ItemViewHolder holder, View v){
        selectedOption.setSelected(true);
        holder.checkView.setVisibility(View.VISIBLE);
        listener.onOptionSelected(selectedOption);
        // Compared by identity, not equals.
        for (ToolInfo option : (List<ToolInfo>) optionItems)
        {
            if (selectedOption != option)
            {
                option.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(@NonNull ItemViewHolder holder, int position)
    {
       super.bindItem(holder, position);
        if(optionItems != null && optionItems.size() > 0){
            ToolInfo option = (ToolInfo) optionItems.get(position);
            holder.itemView.setOnClickListener((View v) -> {
                selectOption(option, holder, v);
            });
            holder.titleView.setText(option.getTitle());
            holder.checkView.setVisibility(option.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        // Counts only options; the standard and folder lists play no part.
        if(optionItems != null && optionItems.size() > 0)
        {
            return optionItems.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder,
                            int position)
    {
        bindItem(holder, position);
    }

}
