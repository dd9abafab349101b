/*
 * Empty marker interface: implementing it adds no methods, only a type.
 */
package com.selvono.android.social.model.face;

public interface ModelMarker {
    //模型标记接口
}
