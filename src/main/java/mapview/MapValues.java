/*
 * A values view over the map owned by source. size reads backingMap, while contains, iterator and
 * spliterator all work through the entry set and take each entry's value. contains uses equals and
 * returns false for null even if a null value is stored. forEach wraps the consumer in a
 * DownloadHelper handed to source.forEach. The iterator keeps a delegate over the entries, so it
 * reflects the map as it is when created.
 */
package mapview;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class MapValues<K, V> extends AuthenticateContinuation<V> {
    public final ApprovalFragment source;

    public MapValues(ApprovalFragment source) {
        this.source = source;
    }

    @Override
    public int size() {
        return source.backingMap.size();
    }

    @Override
    public boolean contains(Object value) {
        if (value != null) {
            Iterator<?> iterator = source.entrySet().iterator();
            while (iterator.hasNext()) {
                if (value.equals(((Map.Entry<?, ?>) iterator.next()).getValue()))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void forEach(Consumer<? super V> consumer) {
        Objects.requireNonNull(consumer);
        source.forEach(new DownloadHelper(consumer));
    }

    @Override
    public ApprovalViewModel<V> iterator() {
        return new MapValuesIterator(this);
    }

    @Override
    public Spliterator<V> spliterator() {
        return (Spliterator<V>) new AnnotationPointSpliterator(source.entrySet().spliterator(), new CalendarEventsInteractor());
    }

    public static final class MapValuesIterator extends ApprovalViewModel {
        public final ApprovalViewModel delegate;

        public MapValuesIterator(MapValues map){
            // The entry-set iterator is assigned to an ApprovalViewModel field, so it must be of
            // that type.
            delegate = map.source.entrySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public Object next() {
            return ((Map.Entry<?,?>)delegate.next()).getValue();
        }
    }
}
