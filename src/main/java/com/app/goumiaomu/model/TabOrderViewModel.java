/*
 * Shares the latest status count between fragments of one activity. Because select uses setValue,
 * it must be called on the main thread.
 */
package com.app.goumiaomu.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TabOrderViewModel extends ViewModel {

    private final MutableLiveData<TabOrderState> selected = new MutableLiveData<>();

    public void select(TabOrderState item) {
        selected.setValue(item);
    }

    public LiveData<TabOrderState> getSelected() {
        return selected;
    }
}
