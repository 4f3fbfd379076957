/*
 * Backs a workbench screen with six ReplyCommands that a layout can bind to. Each command opens
 * one screen through NavigateUtils, and some pass a Bundle whose integer picks the starting page.
 * InquiryActivity is opened by two commands that differ only in inquiry_index (0 or 1). Both
 * warehouse commands pass depot_index 0 to their own activity.
 */
package com.elleto.autozibusiness.module.home.viewmodel;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import base.lib.util.NavigateUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.module.askorder.view.InquiryActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutActivity;
import com.elleto.autozibusiness.module.workspc.record.view.SaleRecordActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrdersActivity;

import rx.functions.Action0;

public class WorkbenchVm {

    private Fragment mFragment;

    /**
     * The fragment is only stored here. The commands are field initializers, so they are built
     * before this body runs.
     */
    public WorkbenchVm(Fragment fragment) {
        this.mFragment = fragment;
    }


    public ReplyCommand mSellReviewCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            NavigateUtils.startActivity(SaleOrdersActivity.class);
        }
    });

    public ReplyCommand mSellRecordCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            NavigateUtils.startActivity(SaleRecordActivity.class);
        }
    });

    public ReplyCommand mQuoteCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Index 0 opens InquiryActivity at its first page, and the search command below reuses
            // the same screen with index 1.
            bundle.putInt("inquiry_index", 0);
            NavigateUtils.startActivity(InquiryActivity.class, bundle);
        }
    });

    public ReplyCommand mSearchCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("inquiry_index", 1);
            NavigateUtils.startActivity(InquiryActivity.class, bundle);
        }
    });

    public ReplyCommand mRoomInCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Both warehouse commands send depot_index 0, so the in and out screens each start on
            // their first page.
            bundle.putInt("depot_index", 0);
            NavigateUtils.startActivity(InActivity.class, bundle);
        }
    });

    public ReplyCommand mRoomOutCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("depot_index", 0);
            NavigateUtils.startActivity(OutActivity.class, bundle);
        }
    });

}
