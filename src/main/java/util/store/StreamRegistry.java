/*
 * Keeps process-wide maps of Stream objects in one shared INSTANCE, keyed by a long read from each
 * stream's getStream() value. register and unregister work on whichever map the caller passes, so
 * the caller decides whether a stream is tracked as sorted, open or closed. HandshakeInfo reads
 * the cipher suite and certificates of an SSL session.
 */
package util.store;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * 以ID为键登记{@link Stream}对象的注册表。
 */
public final class StreamRegistry {

    public static final Logger LOG = Logger.getLogger(StreamRegistry.class.getName());

    public static final StreamRegistry INSTANCE = new StreamRegistry();

    /**
     * ConcurrentSkipListMap keeps its keys in ascending order and allows concurrent access without
     * outside locking.
     */
    public final ConcurrentNavigableMap<Long, Stream<Object>> sortedStreams;
    public final ConcurrentMap<Long, Stream<Object>> openStreams;
    public final ConcurrentMap<Long, Stream<Object>> closedStreams;

    public StreamRegistry() {
        new ConcurrentSkipListMap<>();
        sortedStreams = new ConcurrentSkipListMap<>();
        openStreams = new ConcurrentHashMap<>();
        closedStreams = new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public static <T extends Stream<?>> void register(Map<Long, T> map, T stream) {
        // put replaces any stream already stored under the same key, so the last registration
        // wins.
        map.put(stream.getStream().c, stream);
    }

    public static <T extends Stream<?>> void unregister(Map<Long, T> map, T stream) {
        // Removal goes by key alone, so it removes whatever stream is stored under that key, even
        // a different one.
        map.remove(stream.getStream().c);
    }

    /**
     * 读取SSL会话的密码套件和证书
     */
    public static final class HandshakeInfo {

        public HandshakeInfo(
            SSLSession session
        ) {
            /**
             * 底层SSl/TLS的密码套件
             */
            String cipher = session.getCipherSuite();
            //本地证书
            Certificate[] privateCert = session.getLocalCertificates();

            if(privateCert != null) {
                Certificate localCert = privateCert[0];
            }

            try {
                // getPeerCertificates throws SSLPeerUnverifiedException when the peer's identity
                // was not verified.
                Certificate[] peerCert = session.getPeerCertificates();

                if(peerCert != null) {
                    Certificate firstPeerCert = peerCert[0];
                }
            } catch(SSLPeerUnverifiedException e) {
                // A missing peer certificate is logged at FINE together with the peer host, and
                // the constructor still completes normally.
                LOG.log(Level.FINE,
                    String.format("Peer cert not available for peerHost=%s", session.getPeerHost()),
                    e);
            }
        }
    }

}
