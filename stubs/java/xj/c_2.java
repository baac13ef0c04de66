// Stand-in for the Firebase encoders' ProtoEnum (firebase-encoders-proto, not served here) under its minified name:
// an enum written to protobuf as its number (k = getNumber).
package xj;

public interface c_2 {
    int k();
}
