package service;

/** Stands in for Play services' internal service connection. */
public interface ServiceHandle {
}
