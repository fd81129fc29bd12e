/*
 * GenericDialog that shows a list in its content area. The caller supplies the rows with
 * setAdapter and receives the tapped position through an ItemSelectListener.
 */
package com.melrotro.amote.robot.haitiandi.contact;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

public class SimpleListDialog extends GenericDialog implements AdapterView.OnItemClickListener {

    private ListView listView;
    private BaseAdapter adapter;
    private ItemSelectListener listener;

    public SimpleListDialog(Context context) {
        super(context);
        setContent(R.layout.dialog_simplelist);

        listView = (ListView) findViewById(R.id.dialog_simplelist_list);
        listView.setOnItemClickListener(this);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // A null adapter is stored but not passed to the list, so the list keeps whatever adapter
        // it had before.
        if (this.adapter != null)
            listView.setAdapter(adapter);
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The dialog closes after a tap only when a listener is set; without one, taps are ignored
        // and the dialog stays open.
        if (listener != null) {
            listener.onItemSelected(index);
            dismiss();
        }
    }
}
