package localserver;

/** One path of the local server. */
public interface Api {

    Reply handle(Req req) throws Exception;
}
