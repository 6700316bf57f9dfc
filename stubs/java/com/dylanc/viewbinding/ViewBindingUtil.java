// Stand-in for ViewBindingKTX's ViewBindingUtil (com.dylanc.viewbinding.ViewBindingUtil): finds the owner's
// ViewBinding class among the type arguments of its generic superclasses and calls its static inflate.
package com.dylanc.viewbinding;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {
    private ViewBindingUtil() {
    }

    /**
     * Throws IllegalArgumentException when no superclass has a concrete ViewBinding class as a type
     * argument (for example when the argument is the ViewBinding interface itself).
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        for (Class<?> c = genericOwner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (!(arg instanceof Class)) continue;
                Class<?> type = (Class<?>) arg;
                if (type.isInterface() || Modifier.isAbstract(type.getModifiers())
                        || !ViewBinding.class.isAssignableFrom(type)) continue;
                try {
                    return (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (NoSuchMethodException | IllegalAccessException e) {
                    throw new IllegalStateException("No static inflate(LayoutInflater) in " + type.getName(), e);
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument found for " + genericOwner.getClass().getName());
    }
}
