/*
 * Stand-in for PickerView's OptionsPickerView: a dialog with three linked lists; picking a row of
 * a list fills the next one. setPicker(o1, o2, o3) sets the options, show() shows the dialog;
 * submit reports the three positions, cancel only closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Three ListViews in a Dialog where the library shows scrolling wheels, so here rows are picked by
 * clicking a list item, which goes through select.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final ListView[] lists = new ListView[3];
    private final int[] selected = new int[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2 = Collections.emptyList();
    private List<List<List<T>>> options3 = Collections.emptyList();

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.backgroundColor);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBarColor);
        TextView cancel = button(options.cancelText, options.cancelColor);
        TextView title = button(options.titleText, options.titleColor);
        title.setTextSize(options.titleSize);
        TextView submit = button(options.submitText, options.submitColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout columns = new LinearLayout(options.context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = new ListView(options.context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> select(level, position));
            columns.addView(lists[i], new LinearLayout.LayoutParams(0, 600, 1));
        }
        root.addView(columns);
        dialog.setContentView(root);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(options.buttonSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2 == null ? Collections.<List<T>>emptyList() : options2;
        this.options3 = options3 == null ? Collections.<List<List<T>>>emptyList() : options3;
        selected[0] = selected[1] = selected[2] = 0;
        refresh();
    }

    /** Moves a list to a row; the lists below it show that row's options. */
    public void select(int level, int position) {
        selected[level] = position;
        // Lower lists go back to their first row whatever restoreItem says, since level 2 has no
        // list below it; the library, with restoreItem off, keeps the lower wheels' positions,
        // clamped to the length of the new list.
        if (options.restoreItem || level < 2) {
            for (int i = level + 1; i < 3; i++) {
                selected[i] = 0;
            }
        }
        refresh();
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    public void show() {
        dialog.show();
    }

    private void refresh() {
        fill(0, options1);
        fill(1, selected[0] < options2.size() ? options2.get(selected[0]) : null);
        List<List<T>> third = selected[0] < options3.size() ? options3.get(selected[0]) : null;
        fill(2, third != null && selected[1] < third.size() ? third.get(selected[1]) : null);
    }

    private void fill(int level, List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(options.context,
                android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(options.contentSize);
                view.setTextColor(Color.BLACK);
                return view;
            }
        };
        lists[level].setAdapter(adapter);
        if (selected[level] < texts.size()) {
            lists[level].setItemChecked(selected[level], true);
        }
    }
}
