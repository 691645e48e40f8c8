package com.renribex.wezhuan.mobile.rx;

import f.g_2;
import f.i.c_2;

public class ThreadTransformer{
    private static final g_2.d_2 transformer =  new g_2.d_2() {
        @Override
        public Object call(Object observable) {
            return ((g_2) observable).d(c_2.e())
                                         .a(f.a.b.a_2.mainThread());
        }
    };
    public static <T> g_2.d_2<T, T> getTransformer(){
        return transformer;
    }
}
