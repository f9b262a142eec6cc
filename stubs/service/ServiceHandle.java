package service;

/** Stands in for Play services' internal service connection under the shrunk name the code uses. */
public interface ServiceHandle {
}
