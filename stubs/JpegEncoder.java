/**
 * Stand-in for the outside JpegEncoder class, which no package registry serves. GetFiles and
 * GetFilesQueue only declare a field of this type and call nothing on it, so it has no members.
 */
public class JpegEncoder {
}
