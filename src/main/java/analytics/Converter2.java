package analytics;

public interface Converter2<I, O> {
  O convert(I value);
}
