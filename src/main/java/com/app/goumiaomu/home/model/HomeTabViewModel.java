/*
 * Holds the currently selected HomeSwitcher in a LiveData, so that every observer sharing this
 * ViewModel sees each choice passed to select.
 */
package com.app.goumiaomu.home.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeTabViewModel extends ViewModel {

    private final MutableLiveData<HomeSwitcher> selected = new MutableLiveData<HomeSwitcher>();

    public void select(HomeSwitcher item) {
        // setValue notifies active observers at once and must run on the main thread.
        selected.setValue(item);
    }

    public LiveData<HomeSwitcher> getSelected() {
        return selected;
    }
}
