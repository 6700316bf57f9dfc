// Stand-in for ViewBindingKTX's FragmentBindingDelegate (com.dylanc.viewbinding.FragmentBindingDelegate): a
// property delegate binding the fragment's view with VB.bind(requireView()), cached until the view changes.
package com.dylanc.viewbinding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public class FragmentBindingDelegate<VB extends ViewBinding> implements ReadOnlyProperty<Fragment, VB> {
    private final Class<VB> clazz;
    private VB binding;

    public FragmentBindingDelegate(Class<VB> clazz) {
        this.clazz = clazz;
    }

    @Override
    public VB getValue(Fragment thisRef, KProperty<?> property) {
        View view = thisRef.requireView();
        if (binding == null || binding.getRoot() != view) {
            try {
                binding = clazz.cast(clazz.getMethod("bind", View.class).invoke(null, view));
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                throw new RuntimeException(cause);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException("No static bind(View) in " + clazz.getName(), e);
            }
        }
        return binding;
    }
}
