package cn.com.pelribex.cy7.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment

/**
 * The view model of type VM held for this fragment, created on first use.
 */
inline fun <reified VM : ViewModel> Fragment.createViewModel(): VM = ViewModelProviders.of(this).get(VM::class.java)

// The view model of type VM held for the parent fragment, shared by its child fragments.
inline fun <reified VM : ViewModel> Fragment.getViewModelsOfParent(): VM = ViewModelProviders.of(parentFragment!!).get(VM::class.java)
