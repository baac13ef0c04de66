package app.util2;

import java.util.ArrayList;
import java.util.List;

import util.Mapper;

/**
 * Maps every element of a list, in order, into a new list.
 */
public final class ListMapper {

    private ListMapper() {
    }

    public static <A, B> List<B> mapAll(List<A> values, Mapper<A, B> mapper) {
        List<B> out = new ArrayList<>(values.size());
        for (A value : values) out.add(mapper.apply(value));
        return out;
    }
}
