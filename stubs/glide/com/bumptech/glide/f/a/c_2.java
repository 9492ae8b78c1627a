package com.bumptech.glide.f.a;

/**
 * Stand-in for the image loader's transition; the stand-in loader passes none.
 */
public interface c_2<R> {
}
