/*
 * Abstract factory for a request and response pipeline. Subclasses build request and response
 * handlers from a shared context and service config, and expose a request builder, a response
 * parser and a LocalStore.
 */
package unnamed;

public abstract class RequestHandlerFactory {
    public abstract RequestHandler createRequestHandler(HandlerContext handlerContext, ServiceConfig serviceConfig, RequestOptions requestOptions);

    public abstract ResponseHandler createResponseHandler(HandlerContext handlerContext, ServiceConfig serviceConfig, ResponseOptions responseOptions);

    public abstract ContentRequestPipeline getRequestBuilder();

    public abstract ResponseParser getResponseParser();

    public abstract LocalStore getTransport();
}
