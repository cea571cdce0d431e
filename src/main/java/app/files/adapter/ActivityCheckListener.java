package app.files.adapter;

import android.widget.CompoundButton;

public class ActivityCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityFileAdapter adapter;
    public final int position;

    public ActivityCheckListener(ActivityFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user tap changes the count. setChecked during binding runs before the new
        // listener is attached, so a reused row's old listener also fires then.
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
        // Runs on every change, pressed or not: a count of 1 calls show, even coming down from 2,
        // and 0 calls close.
        if (adapter.selectedCount == 1) {
            adapter.listener.show();
        } else if (adapter.selectedCount == 0) {
            adapter.listener.close();
        }
    }
}
