// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat.enums.ShowPattern).
package com.lzf.easyfloat.enums;

/**
 * Only FOREGROUND exists here; EasyFloat also defines other show patterns.
 */
public enum ShowPattern {
    FOREGROUND
}
