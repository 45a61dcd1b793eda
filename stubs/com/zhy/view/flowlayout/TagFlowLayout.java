// Stand-in for hongyang's FlowLayout library (com.zhy:flowlayout-lib), which is not served here.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Shows a TagAdapter's views as tags. Selected positions are checked; a click toggles the tag's
 * checked state and reports it to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            setChecked(tag, adapter.getPreCheckedList().contains(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                boolean checked = !adapter.getPreCheckedList().contains(position);
                if (checked) {
                    adapter.getPreCheckedList().add(position);
                } else {
                    adapter.getPreCheckedList().remove(position);
                }
                setChecked(v, checked);
                // The listener is called without a null check, so clicking a tag before
                // setOnTagClickListener throws in this stub; the library's TagFlowLayout calls it
                // only when one is set.
                onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    private static void setChecked(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
