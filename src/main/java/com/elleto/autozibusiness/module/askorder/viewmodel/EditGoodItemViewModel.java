package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.databinding.ObservableField;

import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * One choice row of the edit-goods list (item_edit_good): its name, and a check mark that a tap
 * turns on and off.
 */
public class EditGoodItemViewModel {

    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);
    public ReplyCommand itemCommand = new ReplyCommand(this::toggle);

    public EditGoodItemViewModel(String name) {
        this.name.set(name);
    }

    void toggle() {
        isSelected.set(!Boolean.TRUE.equals(isSelected.get()));
    }
}
