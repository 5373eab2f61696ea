package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.info.AppBarViewModel;
import lt.evtaro.presentationlib.views.PickerAppBarView;

/**
 * Holds the app bar, FAB and two view stubs; the view model is set through setViewModel.
 */
public abstract class AppBarBinding extends ViewDataBinding {
    public AppBarViewModel mViewModel;

    public final PickerAppBarView appBar;

    public final FloatingActionButton fab;

    public final ViewStubProxy fvAppBar;

    public final ViewStubProxy layout;

    /** The footer and info stubs under the names the layout's binding uses for them. */
    public final ViewStubProxy footerContainer;

    public final ViewStubProxy infoContainer;

    /** The view model as the layout's binding keeps it (see {@link #mViewModel}). */
    public AppBarViewModel viewModel;

    public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PickerAppBarView appBar, FloatingActionButton fab, ViewStubProxy fvAppBar,
            ViewStubProxy layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fab = fab;
        this.fvAppBar = fvAppBar;
        this.layout = layout;
        this.footerContainer = fvAppBar;
        this.infoContainer = layout;
    }

    public abstract void setViewModel(AppBarViewModel ViewModel);

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout fragment_info_base.
    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AppBarBinding>inflateInternal(inflater, R.layout.fragment_info_base, root, attachToRoot, component);
    }

    public static AppBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AppBarBinding>inflateInternal(inflater, R.layout.fragment_info_base, null, false, component);
    }

    public static AppBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarBinding bind(View view, Object component) {
        return (AppBarBinding) ViewDataBinding.bind(component, view, R.layout.fragment_info_base);
    }

    /** miInfoStub: the generated name of layout, for callers written against the layout ids. */
    public ViewStubProxy getMiInfoStub() {
        return layout;
    }

    /** miFooter: the generated name of fvAppBar, for callers written against the layout ids. */
    public ViewStubProxy getMiFooter() {
        return fvAppBar;
    }
}
