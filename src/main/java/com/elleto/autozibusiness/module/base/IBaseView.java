package com.elleto.autozibusiness.module.base;

import com.trello.rxlifecycle.LifecycleTransformer;

/** A screen whose requests end with it. */
public interface IBaseView {

    <T> LifecycleTransformer<T> bindToLife();
}
