/*
 * Declares the data binding type for product_list_fragment, exposing its RecyclerView and
 * SwipeRefreshLayout. Every inflate overload funnels into ViewDataBinding.inflateInternal with the
 * layout id. Every bind overload funnels into ViewDataBinding.bind, which returns the concrete
 * binding registered for that layout, such as ProductListFragmentBindingImpl. The result is cast
 * to this abstract type, so callers work only with the two fields and the ViewDataBinding API.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;

public abstract class ProductListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
     * no fields.
     */
    public ProductListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    @NonNull
    public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ProductListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.product_list_fragment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ProductListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.product_list_fragment, null, false, bindingComponent);
    }

    public static ProductListFragmentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ProductListFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ProductListFragmentBinding) bind(bindingComponent, view, R.layout.product_list_fragment);
    }
}
