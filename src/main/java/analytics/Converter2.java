package analytics;

public interface Converter2<I, O> {
  Object convert(Object value);
}
