package app.files.adapter;

import android.widget.CompoundButton;

public class ContextCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ContextFileAdapter adapter;
    public final int position;

    public ContextCheckListener(ContextFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user tap changes the count. The adapter calls setChecked while binding, before it
        // attaches a new listener, so a recycled row's old listener also fires then and must not
        // count.
        if (buttonView.isPressed()) {
            // position is an index into the currently shown (filtered) list
            if (isChecked) {
                // The count has no bounds, so each tap must flip the state once.
                adapter.selectedCount++;
                adapter.filteredItems.get(position).selected = true;
            } else {
                adapter.selectedCount--;
                adapter.filteredItems.get(position).selected = false;
            }
        }
        // Runs on every change, including unpressed ones: a count of 1 calls show, even when
        // falling from 2, and 0 calls close.
        if (adapter.selectedCount == 1) {
            adapter.listener.show();
        } else if (adapter.selectedCount == 0) {
            adapter.listener.close();
        }
    }
}
