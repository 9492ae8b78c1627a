package com.bumptech.glide.f.b;

import com.bumptech.glide.f.a.c_2;

/**
 * Stand-in for the image loader's bitmap target: receives the loaded resource.
 */
public interface g<R> {

    void a(R resource, c_2<? super R> transition);
}
