/*
 * Describes a generic type built at runtime from a raw class and its type arguments. For example,
 * List.class with {String.class} stands for List<String>. The array is returned as given, so
 * callers share it.
 */
package app.image;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description:泛型类型信息
 *
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] typeArguments;   // 直接泛型参数
    public final Class rawType;          // 基础类型

    public ParameterizedTypeImpl(Class rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        // A null owner means the type is treated as top-level, not nested.
        return null;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
