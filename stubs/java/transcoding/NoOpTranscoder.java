package transcoding;

/** Adapter: com.bumptech.glide.load.resource.transcode.UnitTranscoder under the name of the vendored LoadPathCache. */
public class NoOpTranscoder<Z> extends com.bumptech.glide.load.resource.transcode.UnitTranscoder<Z> {
}
