// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat.enums.SidePattern).
package com.lzf.easyfloat.enums;

/**
 * Only RESULT_SIDE exists here; EasyFloat defines more side patterns.
 */
public enum SidePattern {
    RESULT_SIDE
}
