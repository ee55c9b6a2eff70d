// Stand-in for DRouter's @Service annotation (com.didi.drouter:drouter-api): marks a class as an implementation
// of the interfaces named in function; DRouter's build plugin, which would collect them, does not run here.
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Service {
    Class<?>[] function();
}
