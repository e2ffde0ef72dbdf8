/* Stand-in for an Alipay SDK internal (com.alipay.sdk, not served here; decompiled name kept): marks an RPC method with its operation name. Written from the tree's com/alipay files. */
package com.alipay.d.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a_2 {
    String a();
}
